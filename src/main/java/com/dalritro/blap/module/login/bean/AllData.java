/*
 * Has no fields, so Gson drops whatever data the upload answer carries.
 */
package com.dalritro.blap.module.login.bean;

public class AllData {
}
