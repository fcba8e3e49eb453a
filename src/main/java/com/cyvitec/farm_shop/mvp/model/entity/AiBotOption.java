/*
 * Serializable Lombok data holder for a chat user's details: IDs, name, message, contact, time, an
 * int flag choosing the chat target, and a chat link.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class AiBotOption implements Serializable {

    /**
     * 用户Id
     */
    private String userId;
    /**
     * 设备号
     */
    private String appCode;
    /**
     * 	用户名称
     */
    private String customer;
    /**
     * 	用户信息
     */
    private String customerMsg;
    /**
     * 	联系方式
     */
    private String customerTel;
    /**
     * 	用户时间
     */
    private String customerTime;
    /**
     * 	判断ai七鱼或者客服中心的对话
     */
    private int chatFlag;
    /**
     * 	七鱼对话链接
     */
    private String chatUrl;

}
