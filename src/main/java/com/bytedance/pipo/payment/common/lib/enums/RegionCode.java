/*
 * Region codes; V4Pay picks VA for America and SG otherwise.
 */
package com.bytedance.pipo.payment.common.lib.enums;

public enum RegionCode {
    SG, VA, NON_TTP
}
