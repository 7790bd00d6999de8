/*
 * Plain holder of one camera's state: a device id, a camera model number, an audio flag and a
 * definition number. The ints have no range checks here, so any value is kept as given.
 */
package com.dalritro.blap.module.devicecontrol.bean;

public class CameraStateBean {
    private String deviceId;
    private int cameraModel;
    private boolean audioTrack;
    private int definition;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getCameraModel() {
        return cameraModel;
    }

    public void setCameraModel(int cameraModel) {
        this.cameraModel = cameraModel;
    }

    public boolean isAudioTrack() {
        return audioTrack;
    }

    public void setAudioTrack(boolean audioTrack) {
        this.audioTrack = audioTrack;
    }

    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }
}
