/*
 * Plain holder of a nick name, a face image string and a user id, with no checks; StartExample
 * reads the id back through YouRenPreferences.getUserId.
 */
package com.dalritro.blap.module.login.bean;

public class User {
    private String nickName;
    private String faceImg;
    private String userId;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
