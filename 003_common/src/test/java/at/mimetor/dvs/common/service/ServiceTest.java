/*
 * Runs a Quartz job of QuartzExecutor and checks that it reaches the test's IProcess bean with the
 * job's Mandant id. It also checks that when BenutzerService.testTransactions fails, none of its
 * writes stay in the database.
 */
package at.mimetor.dvs.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import at.mimetor.dvs.common.dao.IMandantDao;
import at.mimetor.dvs.common.spring.SpringAdapter;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.sql.DataSource;

import org.junit.Test;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;
import org.springframework.context.ApplicationContext;

public class ServiceTest {

	private final ApplicationContext ctx = SpringAdapter.getContext();

	@Test
	public void quartzExecutorRunsTheProcessOfTheProzessType() throws Exception {
		// An in-memory job store, one thread and an own instance name keep this scheduler apart
		// from any other.
		Properties props = new Properties();
		props.setProperty("org.quartz.scheduler.instanceName", "ServiceTest");
		props.setProperty("org.quartz.scheduler.skipUpdateCheck", "true");
		props.setProperty("org.quartz.threadPool.threadCount", "1");
		props.setProperty("org.quartz.jobStore.class", "org.quartz.simpl.RAMJobStore");
		Scheduler scheduler = new StdSchedulerFactory(props).getScheduler();
		// Cleared before scheduling so the poll below sees only this job's call.
		RecordingProcess.CALLS.clear();
		try {
			// The job data carries Prozess type IM and Mandant q1; the trigger fires once at
			// start.
			JobDetail job = JobBuilder.newJob(QuartzExecutor.class).withIdentity("IM-q1", "test")
					.usingJobData(QuartzExecutor.KEY_PROZZES_TYPE, "IM").usingJobData(QuartzExecutor.KEY_MANDANT_ID, "q1").build();
			scheduler.scheduleJob(job, TriggerBuilder.newTrigger().startNow().build());
			scheduler.start();
			// Waits up to 20 seconds; on timeout poll returns null and the assertion fails.
			assertEquals("q1", RecordingProcess.CALLS.poll(20, TimeUnit.SECONDS));
		} finally {
			// true waits for a running job to finish before shutdown returns.
			scheduler.shutdown(true);
		}
	}

	@Test
	public void testTransactionsRollsBack() throws Exception {
		try {
			((BenutzerService) ctx.getBean("benutzerService")).testTransactions();
			fail("the update to a null DDS password must fail");
		} catch (Exception expected) {
			assertTrue(expected.getMessage(), expected.getMessage().contains("ddsPassword"));
		}
		// Neither Mandant bb nor Benutzer mmuster remain, so the writes before the failure were
		// rolled back.
		assertNull(((IMandantDao) ctx.getBean("mandantDao")).select("bb"));
		try (Connection con = ctx.getBean(DataSource.class).getConnection(); Statement st = con.createStatement();
				ResultSet rs = st.executeQuery("SELECT count(*) FROM benutzer WHERE login = 'mmuster'")) {
			rs.next();
			assertEquals(0, rs.getInt(1));
		}
	}
}
