/*
 * Holds in-memory session state as public mutable fields with accessors: the user, shop, chosen
 * address, located position, a title, a token, a keyword, a count and a string attribute table.
 * Nothing here is persisted. getUser and getShop never return null because they create an empty
 * object on first access. getLocation hides positions whose coordinates are unset. mergeUser folds
 * a partial user update into the current user.
 */
package app.cache;

import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.Shop;
import com.cyvitec.farm_shop.mvp.model.entity.User;

import app.util2.StringUtils;

import java.util.Hashtable;

public class AppSession {
	public User user = null;
	public Address location;
	public Shop shop;
	public Address address;
	public String title;
	/**
	 * Hashtable synchronizes each of its operations; getAttributes returns this same table, so
	 * callers change it in place.
	 */
	public Hashtable<String,String> attributes= new Hashtable<>();
	
	public Hashtable<String,String> getAttributes() {
		return attributes;
	}
	
	public int count;
	public String token;
	public String keyword;
	
	public int getCount() {
		return count;
	}
	
	public Address getAddress() {
		return address;
	}
	
	public Shop getShop(){
		// A caller may get a blank Shop this way, and that object then stays as the session shop.
		if (shop == null){
			shop = new Shop();
		}
		return shop;
	}
	
	public Address getLocation(){
		// A coordinate equal to Double.MIN_VALUE counts as unset, so such a location is reported
		// as absent (null) rather than returned.
		if (location == null ||
				location.getBaiduLatitude() == Double.MIN_VALUE ||
				location.getBaiduLongitude() == Double.MIN_VALUE){
			return null;
		}else {
			return location;
		}
	}

	public String getTitle() {
		return title;
	}

	public String getToken() {
		return token;
	}

	public User getUser() {
		// As with getShop, an empty User is created and kept when none is set.
		if (user == null){
			user = new User();
		}
		return user;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setAddress(Address address) {
		this.address = address;
	}
	
	public void setShop(Shop shop) {
		this.shop = shop;
	}
	
	public void setLocation(Address location) {
		this.location = location;
	}
	

	public void setTitle(String title) {
		this.title = title;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void mergeUser(User user) {
		// A null argument clears the session user. When there is no current user, the incoming
		// object itself is adopted.
		if (user ==null || this.user ==null)  {
			this.user = user;
			return;
		}
		
		// Otherwise a field is copied only when the incoming value is non-empty or greater than
		// zero, so a sparse update cannot blank out known data. By the same rule, this method
		// cannot clear a string field or reset a number to zero.
		if (StringUtils.isNotEmpty(user.getUserName()))
			this.user.setUserName(user.getUserName());
		if (StringUtils.isNotEmpty(user.getNickname()))
			this.user.setNickname(user.getNickname());
		if (StringUtils.isNotEmpty(user.getHeadUrl()))
			this.user.setHeadUrl(user.getHeadUrl());
		if (StringUtils.isNotEmpty(user.getOpenid()))
			this.user.setOpenid(user.getOpenid());
		if (StringUtils.isNotEmpty(user.getLoginId()))
			this.user.setLoginId(user.getLoginId());
		if (user.getAccountNumber()>0)
			this.user.setAccountNumber(user.getAccountNumber());
		if (StringUtils.isNotEmpty(user.getPwd()))
			this.user.setPwd(user.getPwd());
		if (user.getAvailableCouponCount()>0)
			this.user.setAvailableCouponCount(user.getAvailableCouponCount());
		if (user.getAvailableIntegral()>0)
			this.user.setAvailableIntegral(user.getAvailableIntegral());
		if (StringUtils.isNotEmpty(user.getAvailableAllAmount()))
			this.user.setAvailableAllAmount(user.getAvailableAllAmount());
		if (user.getIntegralToMoneyRatio()>0)
			this.user.setIntegralToMoneyRatio(user.getIntegralToMoneyRatio());
		// Only a true flag is copied, so once set the pay-password flag stays true through merges.
		if (user.isPayPassword())
			this.user.setPayPassword(user.isPayPassword());
		if (StringUtils.isNotEmpty(user.getUrl()))
			this.user.setUrl(user.getUrl());
		if (StringUtils.isNotEmpty(user.getUserCenterImage()))
			this.user.setUserCenterImage(user.getUserCenterImage());
		if (user.getPicHeight()>0)
			this.user.setPicHeight(user.getPicHeight());
		if (user.getPicWidth()>0)
			this.user.setPicWidth(user.getPicWidth());
		if (StringUtils.isNotEmpty(user.getGfWechatUrl()))
			this.user.setGfWechatUrl(user.getGfWechatUrl());
		if (user.getLevelValue()>0)
			this.user.setLevelValue(user.getLevelValue());
		if (StringUtils.isNotEmpty(user.getLevelName()))
			this.user.setLevelName(user.getLevelName());
		if (StringUtils.isNotEmpty(user.getBackgroundImgUrl()))
			this.user.setBackgroundImgUrl(user.getBackgroundImgUrl());
		if (user.getExp()>0)
			this.user.setExp(user.getExp());
		if (StringUtils.isNotEmpty(user.getButtonContent()))
			this.user.setButtonContent(user.getButtonContent());
		if (StringUtils.isNotEmpty(user.getBirthday()))
			this.user.setBirthday(user.getBirthday());
		if (StringUtils.isNotEmpty(user.getProvince()))
			this.user.setProvince(user.getProvince());
		if (StringUtils.isNotEmpty(user.getCity()))
			this.user.setCity(user.getCity());
		if (StringUtils.isNotEmpty(user.getDistrict()))
			this.user.setDistrict(user.getDistrict());
		if (StringUtils.isNotEmpty(user.getUserPhone()))
			this.user.setUserPhone(user.getUserPhone());
		if (StringUtils.isNotEmpty(user.getSex()))
			this.user.setSex(user.getSex());
		if (StringUtils.isNotEmpty(user.getCreateTime()))
			this.user.setCreateTime(user.getCreateTime());
	}
	
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

}
