/*
 * JPA DAO for Bestand entities on top of BaseDao, with BestandId as key property. It loads a
 * Bestand's FileBestand links and brings the stored links in line with the entity's set. It runs
 * named queries by status, Mandant, archive date and reference number, and builds a JPQL search
 * from a criteria object. For a GUI list it pages and counts with native SQL, then fills each
 * listed Bestand's files.
 */
package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.entity.Bestand;
import at.mimetor.dvs.common.entity.FileBestand;
import at.mimetor.dvs.common.entity.user.BestandData;
import at.mimetor.dvs.common.utils.HibernateHelper;
import at.mimetor.dvs.common.utils.QueryParameter;
import at.mimetor.dvs.common.utils.StringUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
@Qualifier("bestandDao")
public class BestandDao extends BaseDao<Bestand> implements IBestandDao {

	@Override
	public String getPrimaryKey() {
		// BaseDao forms getBestandId and setBestandId from this for the key reset in insert.
		return "BestandId";
	}

	@Override
	public void loadFileBestands(Bestand entity) {
		Query query = getEntityManager().createNamedQuery(
				"FileBestand.selectByBestandId");
		query.setParameter("bestandId", entity.getBestandId());
		@SuppressWarnings("unchecked")
		List<FileBestand> fileBestandList = query.getResultList();
		// Overwrites whatever set the entity held with the stored links.
		entity.setFileBestands(new HashSet<FileBestand>(fileBestandList));
	}
	
	@Override
	public void saveFileBestands(Bestand entity) {
		Query query = getEntityManager().createNamedQuery(
				"FileBestand.selectByBestandId");
		query.setParameter("bestandId", entity.getBestandId());
		@SuppressWarnings("unchecked")
		List<FileBestand> fileBestandList = query.getResultList();
		//check or remove existing entities
		for (Iterator<FileBestand> iterator = fileBestandList.iterator(); iterator.hasNext();) {
			FileBestand fileBestand = iterator.next();
			boolean found = false;
			for (Iterator<FileBestand> iterator2 = entity.getFileBestands().iterator(); iterator2.hasNext();) {
				FileBestand current = iterator2.next();
				if (fileBestand.getFileBestandId()==current.getFileBestandId()) {
					found = true;
					break;
				}
			}
			if (!found) {
				getEntityManager().remove(fileBestand);
			}
		}
		//create new entities
		for (Iterator<FileBestand> iterator2 = entity.getFileBestands().iterator(); iterator2
				.hasNext();) {
			FileBestand fileBestand = iterator2.next();
			// Id 0 marks a link not yet stored.
			if (fileBestand.getFileBestandId() != 0) {
				getEntityManager().merge(fileBestand);
			} else {
				getEntityManager().persist(fileBestand);
			}
		}
	}

	@Override
	public List<BestandData> findByStatusAndMandant(String status, String mandantId) {
		Query query = getEntityManager().createNamedQuery("Bestand.findByStatusAndMandant");
		query.setParameter("status", status);
		query.setParameter("mandantId", mandantId);
		List<BestandData> results = new ArrayList<BestandData>();
		for (Object result : query.getResultList()) {
			// Each result row is an Object[] from which BestandData is built.
			results.add(new BestandData((Object[]) result));
		}
		return results;
	}

	@Override
	public List<Bestand> findBySearchCriteria(SearchCriteriaBestand sc) {
		// Each criterion goes to HibernateHelper.hqlEquals, which returns condition text and
		// collects parameters in params; setQueryParameters binds them afterwards.
		List<QueryParameter> params = new LinkedList<QueryParameter>();
		StringBuffer queryBuffer = new StringBuffer();
		// Joins each Bestand to its files and keeps only files with a Paket, so a Bestand without
		// such a file is not returned; DISTINCT drops repeats when several files match.
		queryBuffer.append("SELECT DISTINCT b FROM Bestand b, FileBestand fb, File f WHERE fb.bestand.bestandId=b.bestandId AND fb.file.fileId=f.fileId AND f.paket IS NOT NULL");
		queryBuffer.append(" AND ").append(HibernateHelper.hqlEquals("b.status", sc.getBestandStatus(), params));
		queryBuffer.append(" AND ").append(HibernateHelper.hqlEquals("b.zvstr", sc.getBestandZvstr(), params));
		queryBuffer.append(" AND ").append(HibernateHelper.hqlEquals("b.uvstr", sc.getBestandUvstr(), params));
		queryBuffer.append(" AND ").append(HibernateHelper.hqlEquals("b.erdt", sc.getBestandErdt(), params));
		queryBuffer.append(" AND ").append(HibernateHelper.hqlEquals("b.proj", sc.getBestandProj(), params));
		queryBuffer.append(" AND ").append(HibernateHelper.hqlEquals("b.aenr", sc.getBestandAenr(), params));
		queryBuffer.append(" AND ").append(HibernateHelper.hqlEquals("b.ebnr", sc.getBestandEbnr(), params));
		queryBuffer.append(" AND ").append(HibernateHelper.hqlEquals("b.eart", sc.getBestandEart(), params));
		queryBuffer.append(" AND ").append(HibernateHelper.hqlEquals("b.list", sc.getBestandList(), params));
                // Only the first character of the test criterion is compared; a null criterion is
                // passed on as null.
                queryBuffer.append(" AND ").append(HibernateHelper.hqlEquals("b.test", sc.getBestandTest() == null ? null : sc.getBestandTest().charAt(0), params));
                queryBuffer.append(" AND ").append(HibernateHelper.hqlEquals("b.zvob", sc.getBestandZvob(), params));
		queryBuffer.append(" AND ").append(HibernateHelper.hqlEquals("f.paket.zvstr", sc.getPaketZvstr(), params));
		queryBuffer.append(" AND ").append(HibernateHelper.hqlEquals("f.paket.uvstr", sc.getPaketUvstr(), params));
		queryBuffer.append(" AND ").append(HibernateHelper.hqlEquals("f.paket.erdt", sc.getPaketErdt(), params));
		queryBuffer.append(" AND ").append(HibernateHelper.hqlEquals("f.paket.sddt", sc.getPaketSddt(), params));
		queryBuffer.append(" AND ").append(HibernateHelper.hqlEquals("f.paket.sdzt", sc.getPaketSdzt(), params));
		Query query = getEntityManager().createQuery(queryBuffer.toString());
		HibernateHelper.setQueryParameters(query, params);
		return query.getResultList();
	}
	
	@Override
	public List<Bestand> findToArchiv(String status, Date lastchange) {
		Query query = getEntityManager().createNamedQuery("Bestand.findToArchiv");
		query.setParameter("status", status);
		query.setParameter("lastchange", lastchange);
		return query.getResultList();
	}
	
	@Override
	public List<Bestand> findByReferenznummer(String referenzNummer) {
		Query query = getEntityManager().createNamedQuery("Bestand.findByReferenznummer");
		query.setParameter("referenzNummer", referenzNummer);
		return query.getResultList();
	}

	/**
	 * Native SQL on table names. whereCond is appended right after the join conditions with no
	 * connector, so it must start with AND, e.g. "AND b.status='X'".
	 */
	@Override
	public List<Bestand> selectForGUI(int maxResults, int firstResult,
			String whereCond, String orderBy) {
		List<Bestand> resultList = null;
		StringBuffer queryBuffer = new StringBuffer(100);
		//set distinct, because a bestand can have more than one file
		queryBuffer.append("SELECT DISTINCT b.* FROM bestand b, file_bestand fb, file f WHERE fb.bestand_id=b.bestand_id AND fb.file_id=f.file_id ");
		// create where clause
		if (!StringUtil.isEmpty(whereCond)) {
			queryBuffer.append(whereCond);
		}
		// create order clause
		if (!StringUtil.isEmpty(orderBy)) {
			queryBuffer.append(" ORDER BY " + orderBy);
		}
		Query query = getEntityManager().createNativeQuery(queryBuffer.toString(), Bestand.class);
		// set max results and start element
		if (maxResults >= 0) {
			query.setMaxResults(maxResults);
			query.setFirstResult(firstResult);
		}
		resultList = query.getResultList();
		// load files of bestand an set to object
		for (Bestand bestand : resultList) {
			queryBuffer = new StringBuffer(100);
			queryBuffer.append("SELECT f FROM FileBestand fb, File f WHERE fb.file.fileId=f.fileId AND fb.bestand.bestandId=:bestandId");
			Query q = getEntityManager().createQuery(queryBuffer.toString());
			q.setParameter("bestandId", bestand.getBestandId());
			bestand.setFiles(q.getResultList());
		}
		return resultList;
	}
	
	@Override
	public int countForGUI(String whereCond) {
		StringBuffer queryBuffer = new StringBuffer(100);
		// Uses the same joins and whereCond form as selectForGUI, so the count covers the rows it
		// would list unpaged.
		queryBuffer.append("SELECT count(DISTINCT b.*) FROM bestand b, file_bestand fb, file f WHERE fb.bestand_id=b.bestand_id AND fb.file_id=f.file_id ");
		// create where clause
		if (!StringUtil.isEmpty(whereCond)) {
			queryBuffer.append(whereCond);
		}
		javax.persistence.Query q = getEntityManager().createNativeQuery(queryBuffer.toString());
		// The native count is cast to BigInteger here and narrowed to int.
		return ((BigInteger) q.getSingleResult()).intValue();
	}

}
