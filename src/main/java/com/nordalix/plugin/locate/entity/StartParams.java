/*
 * Payload for start, bound by fastjson, with every field taken from BaseWayBill.
 */
package com.nordalix.plugin.locate.entity;

public class StartParams extends BaseWayBill {
}
