/*
 * Maps the data table, which stores a binary payload and an optional path under a
 * sequence-generated id. Bestand does not hold this entity as an association but keeps only the
 * numeric dataId. Bestand.findByStatusAndMandant returns the matching Data next to each Bestand by
 * comparing the two ids.
 */
package at.mimetor.dvs.common.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Contains binary data blob, used by Bestand
 *
 */
@Entity
@Table( name="data" )
public class Data implements Serializable
{
	// ---------------------------------------------------------------------------------------------
	// MEMBER VARIABLES
	// ---------------------------------------------------------------------------------------------
	
	private static final long serialVersionUID = 1L;

	/**
	 * Primary Key
	 */
	private long dataId;

	/**
	 * optional
	 * data, BINARY
	 */
	private byte[] data;

	/**
	 * optional
	 * path
	 */
	private String path;

	
	// ---------------------------------------------------------------------------------------------
	// CONSTRUCTORS
	// ---------------------------------------------------------------------------------------------

	/**
	 * Constructor
	 */
	public Data()
	{
	}

	/**
	 * Constructor
	 * @param dataId
	 * @param data
	 * @param path
	 */
	public Data( long dataId, byte[] data, String path )
	{
		// All three fields are stored as given; the payload array is kept by reference, not
		// copied.
		this.dataId = dataId;
		this.data = data;
		this.path = path;
	}


	// ---------------------------------------------------------------------------------------------
	// GETTER / SETTER
	// ---------------------------------------------------------------------------------------------

	@Id
	@GeneratedValue( strategy=GenerationType.SEQUENCE, generator="SeqData" )
	@SequenceGenerator( name="SeqData", sequenceName="data_data_id_seq", allocationSize=1 )
	@Column( name="data_id", unique=true, nullable=false )
	public long getDataId()
	{
		// Keys come from data_data_id_seq with allocationSize 1, so each new row takes one
		// sequence value.
		return this.dataId;
	}
	public void setDataId( long dataId )
	{
		this.dataId = dataId;
	}

	@Column( name="data" )
	public byte[] getData() {
		// Returns the stored array itself, so changing its bytes changes this entity's payload.
		return this.data;
	}
	public void setData( byte[] data )
	{
		// Keeps the caller's array; later changes to it by the caller show up in this entity.
		this.data = data;
	}

	@Column( name="path" )
	public String getPath()
	{
		return this.path;
	}

	public void setPath( String path )
	{
		this.path = path;
	}

}
