/*
 * Quartz job that reads a process type and a mandant id from the job's data map and maps the type
 * to a Spring bean name via Prozess.Type. It then fetches that bean from the shared SpringAdapter
 * context, runs its doProcess and logs the elapsed time. Whoever schedules the job must store both
 * values as strings under the two keys below, because they are cast directly.
 */
package at.mimetor.dvs.common.service;

import at.mimetor.dvs.common.entity.Prozess;
import at.mimetor.dvs.common.spring.SpringAdapter;

import org.apache.log4j.Logger;
import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class QuartzExecutor implements Job {

	private static Logger _log = Logger.getLogger(QuartzExecutor.class);

	public static final String KEY_PROZZES_TYPE = "ProzessType";
	public static final String KEY_MANDANT_ID = "MandantId";

    @Override
	public void execute(JobExecutionContext context) throws JobExecutionException {

		String jobName = context.getJobDetail().getKey().getName();
		String groupName = context.getJobDetail().getKey().getGroup();

		JobDataMap dataMap = context.getJobDetail().getJobDataMap();

		String prozessType = (String) dataMap.get(KEY_PROZZES_TYPE);
		String mandantId = (String) dataMap.get(KEY_MANDANT_ID);

		_log.info("execute[" + jobName + ", " + groupName + "]: prozessType=" + prozessType + ", mandantId=" + mandantId);

        Prozess.Type type = Prozess.Type.parse(prozessType);

        IProcess process = (IProcess) SpringAdapter.getContext().getBean(type.getBeanName());
        
        if (process != null) {
            // The timing is taken in wall-clock milliseconds and covers only the doProcess call.
            long startTime = System.currentTimeMillis();

            process.doProcess(mandantId);

            _log.info("Duration of Process " + prozessType + '/' + mandantId + " was " + (System.currentTimeMillis() - startTime) + "ms");
        }

	}


}
