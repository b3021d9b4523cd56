package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.entity.Prozess;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

@Transactional
public interface IProzessDao extends IBaseDao<Prozess> {
	/** Delete all entities of type prozess */
	void deleteAll();

	/** Select a list of entities with type prozess and mandant id */
	List<Prozess> selectByMandantId(String mandantId);
}
