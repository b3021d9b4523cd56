/*
 * Spring repository for File entities built on BaseDao, adding named-query lookups and the sync of
 * a File's FileBestand set. loadFileBestands fills the entity's set from the database, and
 * saveFileBestands writes it back by removing stored rows missing from the set, then merging or
 * persisting the rest. Lookups return null when no row matches.
 */
package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.entity.File;
import at.mimetor.dvs.common.entity.FileBestand;

import java.util.HashSet;
import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
@Qualifier("fileDao")
public class FileDao extends BaseDao<File> implements IFileDao {

	@Override
	public String getPrimaryKey() {
		return "FileId";
	}

	@Override
	public void loadFileBestands(File entity) {
		Query query = getEntityManager().createNamedQuery("FileBestand.selectByFileId")
				.setParameter("fileId", entity.getFileId());
		List<FileBestand> fileBestandList = query.getResultList();
		// Wrapping the list in a HashSet drops duplicates by FileBestand's equals and replaces
		// whatever set the entity held before.
		entity.setFileBestands(new HashSet<FileBestand>(fileBestandList));
	}

	@Override
	public void saveFileBestands(File entity) {
		// remove persisted FileBestand beans that are no longer in the entity, then
		// merge or persist the current ones
		Query query = getEntityManager().createNamedQuery("FileBestand.selectByFileId")
				.setParameter("fileId", entity.getFileId());
		List<FileBestand> fileBestandList = query.getResultList();
		for (FileBestand fileBestand : fileBestandList) {
			// persisted FileBestand is no longer in the new liste, so remove the
			// persistent
			// object
			boolean found = false;
			for (FileBestand existingFileBestand : entity.getFileBestands()) {
				// Matches by id alone, and the loop stops at the first hit, so each stored row is
				// checked once against the entity's set.
				if (fileBestand.getFileBestandId() == existingFileBestand.getFileBestandId()) {
					found = true;
					break;
				}
			}
			if (!found) {
				getEntityManager().remove(fileBestand);
			}
		}
		for (FileBestand fileBestand : entity.getFileBestands()) {
			// An id of 0 marks a FileBestand not yet stored, so it is persisted; any other id is
			// merged into the persistence context.
			if (fileBestand.getFileBestandId() != 0) {
				getEntityManager().merge(fileBestand);
			} else {
				getEntityManager().persist(fileBestand);
			}
		}
	}

	@Override
	public File findByBestandAndType(final long bestandId, final String fileType) {
		Query query = getEntityManager().createNamedQuery("File.findByBestandAndType")
				.setParameter("bestandId", bestandId).setParameter("fileType", fileType);
		try {
			// getSingleResult throws NoResultException on zero rows, which becomes null below;
			// more than one match still throws.
			return (File) query.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}

	@Override
	public File findByPathAndType(final String path, final String fileType) {
		Query query = getEntityManager().createNamedQuery("File.findByPathAndType").setParameter("path", path)
				.setParameter("fileType", fileType);
		try {
			return (File) query.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}

}
