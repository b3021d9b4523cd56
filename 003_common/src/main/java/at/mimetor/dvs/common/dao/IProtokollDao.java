package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.entity.Protokoll;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

@Transactional
public interface IProtokollDao extends IBaseDao<Protokoll> {
	/**
	 * Return a list of entities with result restriction defined, for the GUI
	 */
	List<Protokoll> selectForGUI(final int maxResults, final int firstResult, final String whereCond, String orderBy);

	int countForGUI(final String whereCond);
}
