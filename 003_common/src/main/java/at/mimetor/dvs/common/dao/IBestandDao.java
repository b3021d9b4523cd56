package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.entity.Bestand;
import at.mimetor.dvs.common.entity.user.BestandData;

import java.util.Date;
import java.util.List;

import org.springframework.transaction.annotation.Transactional;

/**
 * The related FileBestand list is handled by loadFileBestands and saveFileBestands, apart from the
 * inherited insert, update and select methods.
 */
@Transactional
public interface IBestandDao extends IBaseDao<Bestand> {
	/**
	 * Load the list of related FileBestand beans into the parent entity
	 */
	void loadFileBestands(Bestand entity);

	/**
	 * Synchronize the list of related FileBestand beans in the database with the
	 * list in the parent entity
	 */
	void saveFileBestands(Bestand entity);

	/**
	 * Eine Liste von Beständen anhand Status und Mandant zurückgeben
	 */
	List<BestandData> findByStatusAndMandant(final String status, final String mandantId);

	/**
	 * Bestände anhand Search-Criteria zurückgeben
	 */
	List<Bestand> findBySearchCriteria(SearchCriteriaBestand criteria);

	/**
	 * Eine Liste von Beständen anhand bestimmter Statuen die älter als Datum sind
	 * zurückgeben.
	 */
	List<Bestand> findToArchiv(String status, Date lastchange);

	/**
	 * Eine Liste von Beständen anhand Referenznummer holen
	 */
	List<Bestand> findByReferenznummer(String referenznummer);

	/**
	 * Return a list of entities with result restriction defined, for the GUI
	 */
	List<Bestand> selectForGUI(final int maxResults, final int firstResult, final String whereCond, String orderBy);

	/**
	 * Takes the same whereCond as selectForGUI, so the GUI can work out the total for maxResults
	 * and firstResult paging.
	 */
	int countForGUI(final String whereCond);
}
