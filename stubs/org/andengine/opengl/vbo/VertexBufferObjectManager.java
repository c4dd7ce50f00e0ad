// Stand-in for AndEngine's VertexBufferObjectManager. With no renderer there are no vertex
// buffers to manage: entities take it as on a device and keep nothing in it.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager
{
}
