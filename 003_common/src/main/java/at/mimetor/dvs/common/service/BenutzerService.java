/*
 * Inserts a sample Benutzer and a Mandant through the injected DAOs, then updates that Mandant
 * with its DDS password set to null, all inside one Spring transaction opened by testTransactions.
 * The inserts and the update share that transaction, so an unchecked exception from the update
 * makes Spring roll back both inserts as well. The log lines show how far the sequence got.
 */
package at.mimetor.dvs.common.service;

import at.mimetor.dvs.common.dao.IBenutzerDao;
import at.mimetor.dvs.common.dao.IMandantDao;
import at.mimetor.dvs.common.entity.Benutzer;
import at.mimetor.dvs.common.entity.Mandant;

import java.util.Date;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Qualifier("benutzerService")
public class BenutzerService {
	
	private Logger log = Logger.getLogger(getClass());

	@Autowired
	private IBenutzerDao _benutzerDao;
	
	@Autowired
	private IMandantDao _mandantDao;

	/**
	 * Checked exceptions declared here do not trigger Spring's default rollback; only runtime
	 * exceptions and errors do.
	 */
	@Transactional	
	public void testTransactions() throws Exception {
	    
		log.info("--- start:testTransactions() --- ");
		
		Benutzer benutzer = null;
		Mandant mandant = null;
		
		
		log.info("create benutzer");
		
				
		benutzer = new Benutzer();
		benutzer.setActive(true);
		benutzer.setEmail("max.muster@mail.example");
		benutzer.setFirstName("Max");
		benutzer.setLastName("Muster");
		benutzer.setLastChange(new Date());
		benutzer.setLogin("mmuster");
		benutzer.setPassword("aaa");
				
		_benutzerDao.insert(benutzer);
		
		log.info("benutzer inserted");
		
		 
		log.info("create mandant");
		
		mandant = new Mandant();
		mandant.setActive(true);
		mandant.setBezeichnung("MM mandant");
		mandant.setDdsPassword("mmuster");
		mandant.setDdsUser("mmuster");
		mandant.setMandantId("bb");
		mandant.setLastChange(new Date());
		
		_mandantDao.insert(mandant);
		
		log.info("mandant inserted");
		
		log.info("update mandant ddspassword to null -> expected exception");
		
		mandant.setDdsPassword(null);
		_mandantDao.update(mandant);
		
		log.info("mandant updated");
	
	    log.info("--- end:testTransactions() --- ");
	}

}
