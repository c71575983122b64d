/*
 * Static helpers built on one package name: a check that the package is installed, a PNG send
 * aimed only at that package, and an intent to view its store page.
 */
package com.norsalix.textchat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class WhatsApp {

	static final String PACKAGE = "com.whatsapp";

	public static boolean isInstalled(Context context) {
		try {
			// An absent package makes this lookup throw NameNotFoundException, which the catch
			// turns into false.
			context.getPackageManager().getPackageInfo(PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Sends the picture that uri names to WhatsApp, which lets the user pick the contact.
	 */
	public static void shareMediaWithContact(Context context, Uri uri,
			int requestCode) {
		// The context must be an Activity because the send is started for a result through it; any
		// other context throws ClassCastException.
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/png");
		// Pinning the package skips the chooser, and with no such app installed the start throws
		// ActivityNotFoundException, which an isInstalled check lets a caller avoid.
		share.setPackage(PACKAGE);
		share.putExtra(Intent.EXTRA_STREAM, uri);
		((Activity) context).startActivityForResult(share, requestCode);
	}

	public static void launchMarket(Context context) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("https://play.google.com/store/apps/details?id="
						+ PACKAGE)));
	}
}
