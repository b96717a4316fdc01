function [peptides, text] = digestSGP(proteins, enzyme, options)
%DIGESTSGP Digest proteins into peptides written with their modifications.
%   [PEPTIDES, TEXT] = DIGESTSGP(PROTEINS, ENZYME, OPTIONS) cleaves PROTEINS (a FASTA file or
%   PEPTIDEREAD's struct) as DRAREREL does, each peptide once for each choice of OPTIONS.minptm
%   to maxptm variable modification sites. TEXT lists each protein's '>header' and peptides.
if nargin < 3, options = digestoptionset; end
if ischar(proteins), proteins = peptideread(proteins); end
peptides = {};
text = '';
for protein = proteins(:)'
  found = {};
  for p = drareRel(protein.sequence, enzyme, options.missed, options.minlen, options.maxlen)
    seq = p.sequence;
    mods = repmat({''}, 1, numel(seq));
    for f = options.fixedptm(:)'
      for i = find(seq == f.residue), mods{i} = [mods{i} '<' f.mod '>']; end
    end
    sites = zeros(0, 2);  % rows of [residue, variable modification]
    for v = 1:numel(options.varptm)
      ptm = options.varptm(v);
      at = find((ismember(seq, ptm.residue) | any(ptm.residue == 'X')) & (ismember(p.first:p.last, ptm.pos) | all(ptm.pos == 0)));
      sites = [sites; at(:), repmat(v, numel(at), 1)];
    end
    % Each row of chosen is a set of sites, at most maxptm and one a residue
    chosen = false(1, size(sites, 1));
    for s = 1:size(sites, 1)
      add = chosen(sum(chosen, 2) < options.maxptm & ~any(chosen(:, sites(:, 1) == sites(s, 1)), 2), :);
      add(:, s) = true;
      chosen = [chosen; add];
    end
    [count, order] = sort(sum(chosen, 2));
    for c = order(count >= options.minptm)'
      m = mods;
      for s = sites(chosen(c, :), :)'
        m{s(1)} = [m{s(1)} '<' options.varptm(s(2)).mod '>'];
      end
      m = [num2cell(seq); m];
      found{end + 1, 1} = [m{:}];
    end
  end
  peptides = [peptides; found];
  text = [text sprintf('>%s\n', protein.header) sprintf('%s\n', found{:})];
end
if ~isempty(options.outputfile)
  f = fopen(options.outputfile, 'w'); fputs(f, text); fclose(f);
end
