// Stand-in for AndEngine's Text: an entity the size of its text in its font.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity
{
	public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pFont.getStringWidth(pText), pFont.getLineHeight());
	}
}
