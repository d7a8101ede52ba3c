/*
 * Lazily built singleton that caches the pay point list. getPayInfo reads and parses the asset on
 * its first call and returns the same PayInfo on every later call. SFUtilsInterface.getCtx() must
 * be set before that first call.
 */
package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads the pay points once from the asset paypoints.txt, through the context the SDK was started
 * with. Each line that is neither empty nor a # comment holds, separated by tabs: id, repeatCount,
 * price (fen), productCode, productKey, description.
 */
final class PayManager {
	private static PayManager instance = null;
	private PayInfo payInfo = null;

	static PayManager getInstance() {
		if (instance == null) {
			instance = new PayManager();
		}
		return instance;
	}

	PayInfo getPayInfo() throws IOException {
		if (payInfo == null) {
			PayInfo info = new PayInfo();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					SFUtilsInterface.getCtx().getAssets().open("paypoints.txt"), "UTF-8"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					// A # marks a comment only in the first column. A blank line may hold spaces
					// and is still skipped.
					if (line.trim().length() == 0 || line.startsWith("#")) {
						continue;
					}
					String[] f = line.split("\t");
					// A line with fewer than six fields, or with an id, repeatCount or price that
					// is not a number, throws here. payInfo then stays null, so the next call
					// reads the whole file again.
					info.points.add(new PayPoint(Integer.parseInt(f[0]), Integer.parseInt(f[1]),
							Integer.parseInt(f[2]), f[3], f[4], f[5]));
				}
			} finally {
				reader.close();
			}
			// The cache is assigned only after the whole file parsed, so a failed read never
			// leaves a partial list behind.
			payInfo = info;
		}
		return payInfo;
	}
}
