/*
 * Holds two nested objects, assetsInfo and updateAssetsData, both of field-less types, so an
 * instance records nothing beyond whether each reference is null.
 */
package com.soldavan.bitz.model;

public class CancelVo {

    public AssetsInfoBean assetsInfo;
    public UpdateAssetsDataBean updateAssetsData;

    public AssetsInfoBean getAssetsInfo() {
        return assetsInfo;
    }

    public void setAssetsInfo(AssetsInfoBean assetsInfo) {
        this.assetsInfo = assetsInfo;
    }

    public UpdateAssetsDataBean getUpdateAssetsData() {
        return updateAssetsData;
    }

    public void setUpdateAssetsData(UpdateAssetsDataBean updateAssetsData) {
        this.updateAssetsData = updateAssetsData;
    }

    public static class AssetsInfoBean {
    }

    public static class UpdateAssetsDataBean {
    }
}
