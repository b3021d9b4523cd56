/*
 * Spring repository for Data that adds only the primary-key name DataId to BaseDao.
 */
package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.entity.Data;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
@Qualifier("dataDao")
public class DataDao extends BaseDao<Data> implements IDataDao {

	@Override
	public String getPrimaryKey() {
		return "DataId";
	}

}
