/*
 * Serializable bean for one ranking list, holding its Commodity items, picture URLs, each paired
 * with a real height and width, and colour and display settings; Lombok @Data supplies accessors,
 * equals, hashCode and toString.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

//榜单数据
@lombok.Data
public class Ranking implements Serializable{
    private String rankId;
    private int rankType;         //榜单类型
    private String leftPicUrl;
    /**
     * A real height and width accompany each picture URL, here and for the right, rank and rule
     * pictures.
     */
    private int leftPicUrlRealHeight;
    private int leftPicUrlRealWidth;
    private String rightPicUrl;
    private int rightPicUrlRealHeight;
    private int rightPicUrlRealWidth;
    private List<Commodity> rankItems;
    private String rankName;            //榜单名称
    private String rankPicUrl;
    private int sortRule;        //排序规则
    private String subtitleColour;
    private String subtitleCustomizeContent;
    private String titleBottomColour;
    private String titleColour;
    private String pageColour;          //榜单页面颜色
    private int rankPicUrlRealHeight;
    private int rankPicUrlRealWidth;
    private String rulePageColour;      //规则页面颜色
    private String rulePicUrl;          //规则图
    private int rulePicUrlRealHeight;
    private int rulePicUrlRealWidth;
    private int showStatus;             //展示状态

}
