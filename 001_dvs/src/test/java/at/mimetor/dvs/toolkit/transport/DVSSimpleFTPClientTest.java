package at.mimetor.dvs.toolkit.transport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.Listener;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests {@link DVSSimpleFTPClient} against a real Apache FtpServer on a free loopback port.
 */
@SuppressWarnings("deprecation")
public class DVSSimpleFTPClientTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private FtpServer server;
	private File home;
	private int port;

	@Before
	public void startServer() throws Exception {
		home = tmp.newFolder("ftphome");

		DataConnectionConfigurationFactory dcf = new DataConnectionConfigurationFactory();
		dcf.setPassiveAddress("127.0.0.1");
		ListenerFactory lf = new ListenerFactory();
		lf.setServerAddress("127.0.0.1");
		lf.setPort(0);
		lf.setDataConnectionConfiguration(dcf.createDataConnectionConfiguration());

		BaseUser user = new BaseUser();
		user.setName("dvs");
		user.setPassword("secret");
		user.setHomeDirectory(home.getAbsolutePath());
		user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
		UserManager um = new PropertiesUserManagerFactory().createUserManager();
		um.save(user);

		FtpServerFactory sf = new FtpServerFactory();
		sf.addListener("default", lf.createListener());
		sf.setUserManager(um);
		server = sf.createServer();
		server.start();
		port = ((Listener) sf.getListeners().get("default")).getPort();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private boolean transport(String action, String pwd, File localFile, String remoteFile) throws Exception {
		return DVSSimpleFTPClient.transport(new String[] { action, "-h", "localhost", "-po", String.valueOf(port),
				"-u", "dvs", "-pwd", pwd, "-lf", localFile.getAbsolutePath(), "-rf", remoteFile });
	}

	@Test
	public void putStoresFileOnServer() throws Exception {
		File local = tmp.newFile("up.bin");
		byte[] data = new byte[3000];
		for (int i = 0; i < data.length; i++) data[i] = (byte) i;
		Files.write(local.toPath(), data);

		assertTrue(transport("-p", "secret", local, "up.bin"));
		assertArrayEquals(data, Files.readAllBytes(new File(home, "up.bin").toPath()));
	}

	@Test
	public void getFetchesFileToNewLocalFile() throws Exception {
		byte[] data = "DVS Testdaten\r\n\u0000\u00ff".getBytes("ISO-8859-1");
		Files.write(new File(home, "down.bin").toPath(), data);
		File local = new File(tmp.getRoot(), "down.bin");

		assertTrue(transport("-g", "secret", local, "down.bin"));
		assertArrayEquals(data, Files.readAllBytes(local.toPath()));
	}

	@Test
	public void refusedLoginOrMissingLocalFileEndsInFalse() throws Exception {
		File local = tmp.newFile("x.bin");
		assertFalse(transport("-p", "wrong", local, "x.bin"));
		assertFalse(new File(home, "x.bin").exists());

		assertFalse(transport("-p", "secret", new File(tmp.getRoot(), "missing.bin"), "missing.bin"));
		assertFalse(new File(home, "missing.bin").exists());
	}
}
