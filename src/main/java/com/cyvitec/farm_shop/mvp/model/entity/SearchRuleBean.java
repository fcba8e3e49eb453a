package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

/**
 * 搜索规则实体类
 */

@Data
public class SearchRuleBean {

    // 模块类型
    private int businessType;

    // 状态
    private int detailStatus;

    // 主键
    private String id;

    // 子item id
    private String itemId;

    // 子item 名称
    private String itemName;

    // 子item 显示名称
    private String itemShowName;

    // item 类型
    private String itemType;

    // 排序索引
    private String orderNum;

    // 父item值
    private String parentItemName;

    //  图片地址
    private String picUrl;

    //  数据权重值
    private String searchWeight;

    // 是否被选中
    private boolean isSelect;
}
