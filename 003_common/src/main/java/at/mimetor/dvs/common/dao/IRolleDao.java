package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.entity.Rolle;

import org.springframework.transaction.annotation.Transactional;

@Transactional
public interface IRolleDao extends IBaseDao<Rolle> {
	/** Select a rolle entity by login and name */
	Rolle selectByLoginAndName(String login, String name);
}
