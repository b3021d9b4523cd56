package at.mimetor.dvs.common.service;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** The test application's IProcess bean (spring-config.xml): records the Mandant id of each call. */
public class RecordingProcess implements IProcess {

	/**
	 * The queue is static so the test can read calls made on the Quartz thread. It is thread-safe
	 * and is cleared before each run.
	 */
	public static final BlockingQueue<String> CALLS = new LinkedBlockingQueue<String>();

	@Override
	public void doProcess(String mandantId) {
		CALLS.add(mandantId);
	}
}
