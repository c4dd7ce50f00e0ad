// Stand-in for AndEngine's IEntity: what modifiers and their listeners change on an entity.
package org.andengine.entity;

public interface IEntity
{
	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	void setScale(float pScale);

	void setScaleCenter(float pScaleCenterX, float pScaleCenterY);

	void setRotation(float pRotation);

	void setVisible(boolean pVisible);

	void detachSelf();

	void dispose();
}
