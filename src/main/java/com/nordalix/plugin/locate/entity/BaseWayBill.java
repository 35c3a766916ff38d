/*
 * Carries one way bill across the JS bridge. Each element of its list is an SDK ShippingNoteInfo
 * built from a JS object such as {shippingNoteNumber:'L1'}, as the test's wayBill helper does.
 */
package com.nordalix.plugin.locate.entity;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

/**
 * The way bill that start, send, pause, restart and stop take: the vehicle, its driver, a remark
 * and the shipping notes. fastjson binds the JS keys onto it by name.
 */
public class BaseWayBill {

    private String vehicleNumber;
    private String driverName;
    private String remark;
    /**
     * This is null when the key is absent. The stub SDK answers "1004" for a null or empty notes
     * array, and otherwise judges each note by its shippingNoteNumber alone.
     */
    private List<ShippingNoteInfo> shippingNoteInfos;

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<ShippingNoteInfo> getShippingNoteInfos() {
        return shippingNoteInfos;
    }

    public void setShippingNoteInfos(List<ShippingNoteInfo> shippingNoteInfos) {
        this.shippingNoteInfos = shippingNoteInfos;
    }
}
