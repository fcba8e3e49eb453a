package pay.sdk.plugin.core;

/**
 * Plain stand-in for an unidentified vendor's payment plugin SDK (not served; the tree names it by
 * this package): the request handed to PayPlugin.
 */
public class PayRequest {
    public String payChannel;
    public String payData;
}
