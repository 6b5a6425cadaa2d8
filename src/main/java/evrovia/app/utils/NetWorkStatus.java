/*
 * Network-status helpers built on ConnectivityManager and NetworkInfo. getNetworkType turns the
 * active network into a small integer code, and isWifiConnected gives a yes/no answer about the
 * active network. registerReceiver and unregisterReceiver attach and detach a
 * ConnectivityChangeReceiver using its shared CONNECTIVITY_ACTION filter. That receiver's final
 * onReceive sorts each broadcast into a connected case, which calls getNetworkType, or a
 * disconnected case, and subclasses handle both.
 */
package evrovia.app.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetWorkStatus {
	/**
	 * 获取网络类型
	 * 返回值: 0 无法获取, 1 未连接或其他网络, 2 其他连接, 3 wifi, 4/5/6 移动网络(按制式区分)
	 */
	public static int getNetworkType(Context context, ConnectivityManager cm) {
		int networkType = 0;
		try {
			// A caller-supplied manager is used as is. Otherwise one is fetched from the context,
			// and with neither the result stays 0.
			if (cm == null && context != null) {
				cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			}
			if (cm != null) {
				NetworkInfo info = cm.getActiveNetworkInfo();
				boolean isConnectInvalid = (info == null || !info.isAvailable() || !(info.getState() == NetworkInfo.State.CONNECTED));
				// Pre-sets 1 when there is no available, connected active network, and 0
				// otherwise. The connected path below then returns early or overwrites it.
				networkType = isConnectInvalid ? 1 : 0;
				if (info != null && info.isAvailable() && (info.getState() == NetworkInfo.State.CONNECTED)) {
					switch (info.getType()) {
						case ConnectivityManager.TYPE_WIFI: {
							return 3;
						}
						case ConnectivityManager.TYPE_MOBILE: {
							switch (info.getSubtype()) {
								case TelephonyManager.NETWORK_TYPE_GPRS:
								case TelephonyManager.NETWORK_TYPE_EDGE:
								case TelephonyManager.NETWORK_TYPE_CDMA:
								case TelephonyManager.NETWORK_TYPE_1xRTT:
									return 4;
								case TelephonyManager.NETWORK_TYPE_UMTS:
								case TelephonyManager.NETWORK_TYPE_EVDO_0:
								case TelephonyManager.NETWORK_TYPE_EVDO_A:
								case TelephonyManager.NETWORK_TYPE_HSPA:
								case TelephonyManager.NETWORK_TYPE_EVDO_B:
									return 5;
								case TelephonyManager.NETWORK_TYPE_HSDPA:
								case TelephonyManager.NETWORK_TYPE_HSUPA:
								case TelephonyManager.NETWORK_TYPE_LTE:
								case TelephonyManager.NETWORK_TYPE_HSPAP:
									return 6;
								default:
									break;
							}
							break;
						}
						case ConnectivityManager.TYPE_WIMAX: {
							break;
						}
						default: {
							return 1;
						}
					}
					// Reached only by a mobile network with an unlisted subtype, or by WiMAX.
					// Other types, such as Ethernet, already returned 1 in the default branch.
					networkType = 2;
				}
			}
		} catch (Exception e) {
		}
		// An exception during the query returns whatever code was set before it, which is 0 if it
		// happened before the pre-set.
		return networkType;
	}

	/**
	 * 判断wifi是否连接
	 * 
	 * @return true已连接 false没有连接
	 */
	public static boolean isWifiConnected(Context ctx) {
		if (ctx == null) {
			return false;
		}

		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
			if (ni != null && ni.isConnected()) {
				// Only the active network is checked: it must be connected and of Wi-Fi type.
				if (ConnectivityManager.TYPE_WIFI == ni.getType()) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 注册广播
	 * 
	 * @param receiver 监听网络连接状态改变的广播接收器
	 */
	public static void registerReceiver(Context context, ConnectivityChangeReceiver receiver) {
		if (null == context || null == receiver) {
			return;
		}

		try {
			// The filter is the receiver class's shared static instance, so every registration
			// listens for CONNECTIVITY_ACTION.
			context.registerReceiver(receiver, ConnectivityChangeReceiver.filter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 反注册广播
	 * 
	 * @param receiver 监听网络连接状态改变的广播接收器
	 */
	public static void unregisterReceiver(Context context, ConnectivityChangeReceiver receiver) {
		if (null == context || null == receiver) {
			return;
		}

		try {
			// Failures are swallowed silently, such as the IllegalArgumentException thrown for a
			// receiver that was never registered.
			context.unregisterReceiver(receiver);
		} catch (Exception e) {
		}
	}

	public static abstract class ConnectivityChangeReceiver extends BroadcastReceiver {
		public static final IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

		/**
		 * Final, so subclasses only implement the two callbacks. A null context, or an exception
		 * while querying, ends the call with neither callback fired.
		 */
		@Override
		public final void onReceive(Context context, Intent intent) {
			if (null == context) {
				return;
			}

			try {
				ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				NetworkInfo gprs = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

				boolean isWifiConnected = (wifi != null && wifi.isConnected());
				boolean isMobileConnected = (gprs != null && gprs.isConnected());

				if (isWifiConnected || isMobileConnected) {
					// The connectivity manager already fetched is passed on, so getNetworkType
					// does not look it up again.
					onNetworkChanged(NetWorkStatus.getNetworkType(context, conMan), isWifiConnected, isMobileConnected);
				} else {
					// 判断是不是断网
					boolean isWifiDisconnect = (wifi != null && wifi.getState() != NetworkInfo.State.DISCONNECTED) ? false : true;
					boolean isMobileDisconnect = (gprs != null && gprs.getState() != NetworkInfo.State.DISCONNECTED && gprs.getState() != NetworkInfo.State.UNKNOWN) ? false : true;
					// Disconnected means Wi-Fi is missing or DISCONNECTED, and mobile is missing,
					// DISCONNECTED or UNKNOWN. Any in-between state, such as CONNECTING, fires no
					// callback.
					if (isWifiDisconnect && isMobileDisconnect) {
						onDisconnected();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * 网络连接
		 * 
		 * @param isWifi     是否是wifi
		 * @param isGprsConn 是否是移动网络
		 */
		protected abstract void onNetworkChanged(int netType, boolean isWifi, boolean isGprsConn);

		/**
		 * 网络断开,无可用网络
		 */
		protected abstract void onDisconnected();
	}
}
