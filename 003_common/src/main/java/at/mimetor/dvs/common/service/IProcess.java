/*
 * Callback that a scheduled job invokes to run one process for one mandant id.
 */
package at.mimetor.dvs.common.service;

public interface IProcess {

	void doProcess(String mandantId);
		
}
