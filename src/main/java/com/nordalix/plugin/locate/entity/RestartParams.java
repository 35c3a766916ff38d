/*
 * Payload for restart, bound by fastjson, with every field taken from BaseWayBill.
 */
package com.nordalix.plugin.locate.entity;

public class RestartParams extends BaseWayBill {
}
