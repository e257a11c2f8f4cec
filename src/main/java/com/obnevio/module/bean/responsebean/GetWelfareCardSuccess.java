/*
 * Declares no members of its own, so its fields and behaviour are exactly those inherited from
 * BaseSimpleEntity, and it serves only as a separate type.
 */
package com.obnevio.module.bean.responsebean;

public class GetWelfareCardSuccess extends BaseSimpleEntity {
}
