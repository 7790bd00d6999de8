/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.dalritro.blap.module.main.bean;

public class FaultNotificationInfo {
}
