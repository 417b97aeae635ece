/*
 * Merges library manifests into the app manifest and writes the result to OUT. main parses the app
 * manifest once. For each library it copies the uses-permission elements under <manifest> and the
 * listed component elements under the app's first <application>. Both go through add, which merges
 * an element into an existing one of the same tag and android:name instead of copying it. Only
 * after every library is merged does replace substitute ${applicationId} in all attributes, so
 * placeholders brought in by libraries are covered too.
 */
import java.io.File;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Merges the libraries' manifests into the app's, as Android's build does, for the manifest that
 * Robolectric reads: their permissions and their application components (activities, services,
 * receivers, providers, meta-data) join the app's, the app's own entries winning on a name clash, and the
 * meta-data of one component declared by several libraries are joined.
 * usage: java MergeManifest.java APP_MANIFEST OUT APPLICATION_ID LIB_MANIFEST...
 */
public class MergeManifest {
    /**
     * Namespace of the android: attributes; add compares android:name through it.
     */
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    /**
     * Only these direct children of a library's <application> are copied.
     */
    static final java.util.Set<String> COMPONENTS =
            java.util.Set.of("activity", "activity-alias", "service", "receiver", "provider", "meta-data", "uses-library");

    public static void main(String[] args) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Needed for getAttributeNS(ANDROID, "name") to find android:name.
        f.setNamespaceAware(true);
        Document app = f.newDocumentBuilder().parse(new File(args[0]));
        Element manifest = app.getDocumentElement();
        Element application = (Element) manifest.getElementsByTagName("application").item(0);
        for (int i = 3; i < args.length; i++) {
            File lib = new File(args[i]);
            // Library paths that are not files are skipped without error.
            if (!lib.isFile()) continue;
            Element root = f.newDocumentBuilder().parse(lib).getDocumentElement();
            for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                // startsWith also takes uses-permission-sdk-23.
                if (n instanceof Element e && e.getTagName().startsWith("uses-permission")) add(app, manifest, e);
            }
            NodeList apps = root.getElementsByTagName("application");
            // A library without <application> adds only its permissions.
            if (apps.getLength() == 0) continue;
            for (Node n = apps.item(0).getFirstChild(); n != null; n = n.getNextSibling()) {
                // the components; newer elements (such as <property>) are unknown to the API 29 linker
                if (n instanceof Element e && COMPONENTS.contains(e.getTagName())) add(app, application, e);
            }
        }
        // Runs after the merge, so ${applicationId} inside library entries is replaced too.
        replace(manifest, args[2]);
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.transform(new DOMSource(app), new StreamResult(new File(args[1])));
    }

    /**
     * An element already under parent with the same tag and android:name keeps its own attributes,
     * which is how the app's entries win. Only the new element's child elements are merged into
     * it, recursively. For example, a provider that is already declared gains the library's
     * meta-data children, while an existing meta-data of the same name stays as it is.
     */
    static void add(Document app, Element parent, Element e) {
        String name = e.getAttributeNS(ANDROID, "name");
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            // Elements of the same tag that both lack android:name also match, so a repeated
            // intent-filter is merged into the first one, child by child.
            if (n instanceof Element o && o.getTagName().equals(e.getTagName())
                    && o.getAttributeNS(ANDROID, "name").equals(name)) {
                // the same component from several libraries: its meta-data (component registrars) are joined
                for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
                    if (c instanceof Element ce) add(app, o, ce);
                }
                // Only the first match takes the children.
                return;
            }
        }
        // importNode makes a deep copy owned by the app document, because a node of another
        // document cannot be appended directly.
        parent.appendChild(app.importNode(e, true));
    }

    /**
     * Walks the element tree depth first and rewrites attribute values only; text content keeps
     * any ${applicationId}.
     */
    static void replace(Element e, String applicationId) {
        var attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Node a = attrs.item(i);
            a.setNodeValue(a.getNodeValue().replace("${applicationId}", applicationId));
        }
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element c) replace(c, applicationId);
        }
    }
}
