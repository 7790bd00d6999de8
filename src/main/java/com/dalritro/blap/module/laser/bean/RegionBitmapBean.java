/*
 * Has no fields or methods; EditiMapData lists these, so such lists hold empty objects.
 */
package com.dalritro.blap.module.laser.bean;

public class RegionBitmapBean {
}
