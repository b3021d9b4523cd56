package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.entity.Benutzer;

import org.springframework.transaction.annotation.Transactional;

@Transactional
public interface IBenutzerDao extends IBaseDao<Benutzer> {
	/**
	 * Load the list of related Rolle beans into the parent entity
	 */
	void loadRolles(Benutzer entity);

	/**
	 * Synchronize the list of related Rolle beans in the database with the list in
	 * the parent entity
	 */
	void saveRolles(Benutzer entity);

	/** Eine Entity vom Typ BENUTZER anhand von Login und Mandant zurückgeben */
	Benutzer selectByLoginAndMandantId(String pLogin, String pMandantId);
}
