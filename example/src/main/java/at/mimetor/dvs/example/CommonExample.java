/*
 * Reads tenants and rules from classpath CSV files through Spring beans and prints their listings,
 * then runs a process in an in-memory Quartz scheduler. The job carries the process type and
 * tenant id as job data. main then waits on the latch in ImportProcess to learn whether the
 * process ran, and exits with status 0 or 1.
 */
package at.mimetor.dvs.example;

import at.mimetor.dvs.common.config.MandantTool;
import at.mimetor.dvs.common.config.RegelTool;
import at.mimetor.dvs.common.entity.Prozess;
import at.mimetor.dvs.common.service.QuartzExecutor;
import at.mimetor.dvs.common.spring.SpringAdapter;

import java.io.ByteArrayOutputStream;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;
import org.springframework.context.ApplicationContext;

/**
 * Kurzes Beispiel, wie eine Anwendung 003_common verwendet: Mandanten und Regeln aus CSV einlesen und
 * auflisten, dann einen Prozess ueber QuartzExecutor in einem Quartz-Scheduler ausfuehren.
 */
public class CommonExample {

	private static final String MANDANT_ID = "01";

	public static void main(String[] args) throws Exception {
		ApplicationContext ctx = SpringAdapter.getContext();

		MandantTool mandantTool = (MandantTool) ctx.getBean("mandantTool");
		mandantTool.insert(CommonExample.class.getResourceAsStream("/mandanten.csv"), "mandanten.csv");
		System.out.println("== MandantTool.insert(mandanten.csv) fertig, MandantTool.list:");
		// list writes to a stream, so the listing is buffered in memory and printed after decoding
		// it as UTF-8.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		mandantTool.list(out);
		System.out.print(out.toString("UTF-8"));

		RegelTool regelTool = (RegelTool) ctx.getBean("regelTool");
		regelTool.insert(CommonExample.class.getResourceAsStream("/regeln.csv"), "regeln.csv");
		System.out.println("== RegelTool.insert(regeln.csv) fertig, RegelTool.list:");
		out = new ByteArrayOutputStream();
		regelTool.list(out);
		System.out.print(out.toString("UTF-8"));

		Properties props = new Properties();
		props.setProperty("org.quartz.scheduler.instanceName", "DVSCommonExample");
		props.setProperty("org.quartz.scheduler.skipUpdateCheck", "true");
		// One worker thread and a RAM job store, so no job data is kept after shutdown.
		props.setProperty("org.quartz.threadPool.threadCount", "1");
		props.setProperty("org.quartz.jobStore.class", "org.quartz.simpl.RAMJobStore");
		Scheduler scheduler = new StdSchedulerFactory(props).getScheduler();
		// The job key joins the process type value and the tenant id with a hyphen.
		JobDetail job = JobBuilder.newJob(QuartzExecutor.class).withIdentity(Prozess.Type.P1.getValue() + "-" + MANDANT_ID)
				.usingJobData(QuartzExecutor.KEY_PROZZES_TYPE, Prozess.Type.P1.getValue())
				.usingJobData(QuartzExecutor.KEY_MANDANT_ID, MANDANT_ID).build();
		scheduler.scheduleJob(job, TriggerBuilder.newTrigger().startNow().build());
		System.out.println("== Quartz: Job " + job.getKey() + " mit ProzessType=" + Prozess.Type.P1.getValue() + ", MandantId=" + MANDANT_ID
				+ " eingeplant, Scheduler startet");
		scheduler.start();
		// Returns false if doProcess has not counted the latch down within 30 seconds.
		boolean called = ImportProcess.CALLED.await(30, TimeUnit.SECONDS);
		// true makes shutdown wait for running jobs to finish before it returns.
		scheduler.shutdown(true);
		System.out.println("== Quartz-Scheduler beendet, Prozess " + (called ? "ausgefuehrt" : "NICHT ausgefuehrt"));
		System.exit(called ? 0 : 1);
	}
}
