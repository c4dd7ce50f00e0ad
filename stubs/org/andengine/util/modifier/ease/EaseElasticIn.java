// Stand-in for AndEngine's EaseElasticIn: it shares the linear curve of EaseLinear.
package org.andengine.util.modifier.ease;

public class EaseElasticIn extends EaseLinear
{
}
