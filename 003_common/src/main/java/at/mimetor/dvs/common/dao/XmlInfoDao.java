/*
 * Repository for XmlInfo entities that adds nothing to BaseDao beyond returning "XmlInfoId" from
 * getPrimaryKey.
 */
package at.mimetor.dvs.common.dao;

import at.mimetor.dvs.common.entity.XmlInfo;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
@Qualifier("xmlInfoDao")
public class XmlInfoDao extends BaseDao<XmlInfo> implements IXmlInfoDao
{

    // ---------------------------------------------------------------------------------------------
    // OVERRIDES BaseDao
    // ---------------------------------------------------------------------------------------------

    @Override
    public String getPrimaryKey()
    {
        return "XmlInfoId";
    }

}
