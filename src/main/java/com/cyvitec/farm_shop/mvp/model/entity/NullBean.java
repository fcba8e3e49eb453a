/*
 * Empty class with no fields or methods, usable as a placeholder type.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

public class NullBean {
}
