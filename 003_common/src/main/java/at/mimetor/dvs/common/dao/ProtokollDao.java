/*
 * Builds paged, filtered native SQL reads of the protokoll table for a GUI. countForGUI and
 * selectForGUI take the same caller-written where fragment, so a total and one page can be
 * computed with identical filters.
 */
package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.entity.Protokoll;
import at.mimetor.dvs.common.utils.StringUtil;

import java.math.BigInteger;
import java.util.List;

import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
@Qualifier("protokollDao")
public class ProtokollDao extends BaseDao<Protokoll> implements IProtokollDao {

	@Override
	public String getPrimaryKey() {
		return "ProtokollId";
	}

	@Override
	public int countForGUI(final String whereCond) {

		StringBuffer queryBuffer = new StringBuffer(100);

		// WHERE 1=1 lets whereCond be appended unchanged, so the fragment must begin with a
		// connective, e.g. " AND p.x = 1".
		queryBuffer.append("SELECT count(p.*) FROM protokoll p WHERE 1=1 ");

		if (!StringUtil.isEmpty(whereCond)) {
			queryBuffer.append(whereCond);
		}

		Query q = getEntityManager().createNativeQuery(queryBuffer.toString());

		// The cast expects the native count as a BigInteger; intValue truncates counts beyond int
		// range.
		return ((BigInteger) q.getSingleResult()).intValue();
	}

	@Override
	public List<Protokoll> selectForGUI(final int maxResults, final int firstResult, final String whereCond,
			String orderBy) {

		StringBuffer queryBuffer = new StringBuffer(100);

		queryBuffer.append("SELECT p.* FROM protokoll p WHERE 1=1 ");
		if (!StringUtil.isEmpty(whereCond)) {
			queryBuffer.append(whereCond);
		}
		if ((!StringUtil.isEmpty(orderBy))) {
			queryBuffer.append(" ORDER BY " + orderBy);
		}

		Query query = getEntityManager().createNativeQuery(queryBuffer.toString(), Protokoll.class);

		// A negative maxResults turns paging off and returns every row, ignoring firstResult; e.g.
		// maxResults 20 with firstResult 40 returns rows 41 to 60.
		if (maxResults >= 0) {
			query.setMaxResults(maxResults);
			query.setFirstResult(firstResult);
		}

		return query.getResultList();
	}

}
