package at.mimetor.dvs.example;

import at.mimetor.dvs.common.service.IProcess;

import java.util.concurrent.CountDownLatch;

/**
 * Der Import-Prozess des Beispiels: meldet nur seinen Aufruf.
 */
public class ImportProcess implements IProcess {

	/** Wird beim Aufruf heruntergezaehlt, damit das Beispiel auf den Quartz-Job warten kann. */
	static final CountDownLatch CALLED = new CountDownLatch(1);

	@Override
	public void doProcess(String mandantId) {
		System.out.println("processImportFromMandant.doProcess(\"" + mandantId + "\") aufgerufen");
		CALLED.countDown();
	}
}
