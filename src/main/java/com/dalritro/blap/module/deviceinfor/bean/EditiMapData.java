/*
 * Wraps a list of RegionBitmapBean kept by reference; it starts null, so set it before reading or
 * iterating.
 */
package com.dalritro.blap.module.deviceinfor.bean;

import com.dalritro.blap.module.laser.bean.RegionBitmapBean;

import java.util.List;

public class EditiMapData {
    private List<RegionBitmapBean> regionBitmapBeanList;

    public List<RegionBitmapBean> getRegionBitmapBeanList() {
        return regionBitmapBeanList;
    }

    public void setRegionBitmapBeanList(List<RegionBitmapBean> regionBitmapBeanList) {
        this.regionBitmapBeanList = regionBitmapBeanList;
    }
}
