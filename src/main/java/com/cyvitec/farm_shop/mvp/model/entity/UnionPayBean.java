package com.cyvitec.farm_shop.mvp.model.entity;

import java.util.HashMap;

/**
 * A prepay bill of the UnionPay payment, kept as the server sent it (every field), since it is
 * only turned back into JSON and handed to the payment plugin.
 */
public class UnionPayBean extends HashMap<String, Object> {
}
