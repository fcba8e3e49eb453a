/*
 * Carries one session's context (app, user, location, device, network and lib fields, nearly all
 * as strings) with the list of events recorded in it, relying on default Java serialization.
 */
package analytics.model;

import java.io.Serializable;
import java.util.List;

public class BiSessionData implements Serializable {
    /**
     * Default serialization writes every non-static field, so adding or removing fields changes
     * the stream shape this id vouches for.
     */
    private static final long serialVersionUID = 1L;

    public Long timeId;
    public String sessionId;
    public String appId;
    public String appName;
    public String appVersion;
    public String uid;
    public String isLoginId;
    public String longitude;
    public String latitude;
    public String deviceBrand;
    public String deviceModel;
    public String os;
    public String osVersion;
    public String screenHeight;
    public String screenWidth;
    public String networkType;
    public String deviceId;
    public String lib;
    public String libVersion;
    public String libMethod;
    public String ip;
    public String province;
    public String city;
    /**
     * Each element serializes through BehaviorData's own writeObject; the list instance itself
     * must be Serializable, such as an ArrayList, or writing the session fails.
     */
    public List<BehaviorData> eventList;

    /**
     * Prints eventList through the list's toString, which includes every event with its payload,
     * so output grows with the event count.
     */
    @Override
    public String toString() {
        return "BiSessionData{" +
                "timeId=" + timeId +
                ", sessionId='" + sessionId + '\'' +
                ", appId='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", uid='" + uid + '\'' +
                ", isLoginId='" + isLoginId + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", deviceBrand='" + deviceBrand + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", os='" + os + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", screenHeight='" + screenHeight + '\'' +
                ", screenWidth='" + screenWidth + '\'' +
                ", networkType='" + networkType + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", lib='" + lib + '\'' +
                ", libVersion='" + libVersion + '\'' +
                ", libMethod='" + libMethod + '\'' +
                ", ip='" + ip + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", eventList=" + eventList +
                '}';
    }
}
