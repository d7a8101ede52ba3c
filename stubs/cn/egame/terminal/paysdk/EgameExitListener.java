/*
 * Stand-in for EgameExitListener of China Telecom's Egame billing SDK (cn.egame.terminal.paysdk):
 * the two answers of the exit dialog EgamePay.exit shows.
 */
package cn.egame.terminal.paysdk;

public interface EgameExitListener {
	void exit();

	void cancel();
}
