package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.entity.File;

import org.springframework.transaction.annotation.Transactional;

@Transactional
public interface IFileDao extends IBaseDao<File> {

	/**
	 * Load the list of related FileBestand beans into the parent entity
	 */
	void loadFileBestands(File entity);

	/**
	 * Synchronize the list of related FileBestand beans in the database with the
	 * list in the parent entity
	 */
	void saveFileBestands(File entity);

	/**
	 * File Objekt anhand Bestand id und type zurückgeben
	 */
	File findByBestandAndType(final long bestandsId, final String fileType);

	/**
	 * File Objekt anhand Pfad und type zurückgeben
	 */
	File findByPathAndType(final String path, final String fileType);
}
