/*
 * Lazily creates one shared SkyPos driver and wraps it in a new SkyRxAdapter on each call.
 */
package com.dorrania.multipos;

import android.content.Context;

import com.dorrania.skypos.SkyPos;
import com.dorrania.skypos.SkyPosDriver;

public class SkySingleton {
	private static SkyPos skyPos;

	static RxMultipos getSkyPos(Context context) {
		if (skyPos == null) skyPos = SkyPosDriver.getSkyPos(context);
		return new SkyRxAdapter(skyPos, context);
	}

}
