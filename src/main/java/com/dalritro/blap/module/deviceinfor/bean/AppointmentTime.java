/*
 * Has no fields or methods, so an instance holds no data.
 */
package com.dalritro.blap.module.deviceinfor.bean;

public class AppointmentTime {
}
