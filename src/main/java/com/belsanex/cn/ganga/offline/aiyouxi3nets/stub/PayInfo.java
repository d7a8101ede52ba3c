/*
 * A list of pay points that PayManager fills once in file order and that is only read afterwards.
 */
package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel's pay points, in the order of the data file.
 */
final class PayInfo {
	final List<PayPoint> points = new ArrayList<PayPoint>();
}
