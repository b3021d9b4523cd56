package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.entity.Paket;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * Spring repository for Paket entities; all data access comes from BaseDao, and the class only
 * names PaketId as the primary key.
 */
@Repository
@Qualifier("paketDao")
public class PaketDao extends BaseDao<Paket> implements IPaketDao {

	@Override
	public String getPrimaryKey() {
		return "PaketId";
	}
}
