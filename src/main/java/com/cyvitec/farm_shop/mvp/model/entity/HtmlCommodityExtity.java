package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A commodity a web page hands to the app to add to the cart (HtmlActivity's JavaScript bridge):
 * the goods as CommodityCartHelper.convertHtmlCommodity reads them, the page's callback function
 * (methodName) and the tap position the fly-to-cart animation starts from (posX, poxY, in dp).
 */
@Data
public class HtmlCommodityExtity implements Serializable {
    private String commodityIdStr;
    private String commodityAppName;
    private String commoditySpec;
    private String defaultPicUrl;
    private int promation;
    private double commodityPrice;
    private double specialPrice;
    private List<Process> processList;
    private String methodName;
    private double posX;
    private double poxY;
}
